package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for saving the businesses a driver wants: one list of chosen modules per group.
 */
public class DesiredBusinessBean implements Serializable {
    public String loginName;
    public List<List<ModuleBean>> favorModule;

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
    }
}
