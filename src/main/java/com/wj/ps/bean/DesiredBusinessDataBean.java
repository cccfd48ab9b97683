package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The business groups a driver can choose from, each with its modules. checked is the server's flag (1 = already chosen); isBoolean is the on-screen selection.
 */
public class DesiredBusinessDataBean implements Serializable {
    private List<FavorModuleBean> favorModule;

    public List<FavorModuleBean> getFavorModule() {
        return favorModule;
    }

    public void setFavorModule(List<FavorModuleBean> favorModule) {
        this.favorModule = favorModule;
    }

    public static class FavorModuleBean implements Serializable {
        private String name;
        private List<ModuleBean> module;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ModuleBean> getModule() {
            return module;
        }

        public void setModule(List<ModuleBean> module) {
            this.module = module;
        }

        public static class ModuleBean implements Serializable {
            private int favorId;
            private int moduleId;
            private String name;
            private int checked;

            public int getFavorId() {
                return favorId;
            }

            public void setFavorId(int favorId) {
                this.favorId = favorId;
            }

            public int getModuleId() {
                return moduleId;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }
                private boolean isBoolean;
        
                public boolean isBoolean() {
                    return isBoolean;
                }
        
                public void setBoolean(boolean isBoolean) {
                    this.isBoolean = isBoolean;
                }
        }
    }
}
