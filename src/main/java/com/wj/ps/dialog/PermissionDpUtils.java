/*
 * Gates feature use behind a one-time description dialog and the runtime permission request, and
 * remembers both answers in shared preferences. Each public entry point reads an int under its own
 * key: 0, the default, means never asked, 1 means agreed and 2 means refused. On 0 it shows the
 * description dialog and stores the answer. For permission features it then requests the
 * permissions and stores that outcome under a second key. Later calls go through setREAD, which
 * combines the stored answers with the current grant state and does not ask again where a refusal
 * is stored. Results arrive only through the caller's callback.
 */
package com.wj.ps.dialog;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.ConfigAction;
import com.wj.ps.utils.PermissionsUtils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

public class PermissionDpUtils {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static PermissionDpUtils permissionsUtils;
    boolean isIllustrate = false;


    public static PermissionDpUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionDpUtils();
        }
        return permissionsUtils;
    }

    /**
     * 定位设置使用宏
     */
    public void setLocation(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description, String str2) {
        String[] permissionsPositioning = PermissionsUtils.getInstance().permissionsPositioning;

        final int identification = SPUtils.getInstance().getInt(ConfigAction.mHeadSculpture, 0);
        if (identification < 1) {
            setIllustrate(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {

                    dialogInterface.onConfirm(parameter);
                }
            }, description, ConfigAction.mHeadSculpture, ConfigAction.mHeadSculpturePermission, permissionsPositioning);

        } else {
            boolean hasPermissions = PermissionsUtils.getInstance().hasPermissions(context, permissionsPositioning);
            // A stored refusal with permissions still missing ends here with false. setREAD's
            // refusal branch is therefore only reached when the permissions are granted, and it
            // then reports true.
            if (!hasPermissions && identification == 2) {
                dialogInterface.onConfirm(false);
                return;
            }

            setREAD(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {
                    dialogInterface.onConfirm(parameter);
                }
            }, identification, ConfigAction.mHeadSculpturePermission, permissionsPositioning);
        }
    }

    /**
     * 移交网点使用
     */
    public void setHandover(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description) {
        // The handover flow stores only the description answer and requests no permissions.
        final int identification = SPUtils.getInstance().getInt(ConfigAction.mHandover, 0);
        if (identification < 1) {
            setIllustrateTwo(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {
                    dialogInterface.onConfirm(parameter);
                }
            }, description, ConfigAction.mHandover);
        } else if (identification == 1) {
            // A stored agreement reports true at once, without checking any permission.
            dialogInterface.onConfirm(true);
        } else if (identification == 2) {
            // A stored refusal only shows a toast and the callback is not called, so the caller
            // gets no result. Stored values above 2 likewise report nothing.
            ToastUtils.showLong("请在设置中打开拍照，音频，视频权限限在进行相关操作");
        }
    }

    /**
     * home二维码
     **/
    public void setHomeCode(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description) {
        String[] permissionsCamera = PermissionsUtils.getInstance().permissionsCamera;
        final int identification = SPUtils.getInstance().getInt(ConfigAction.mHomeCode_Illustrate, 0);
        if (identification < 1) {
            setIllustrate(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {

                    dialogInterface.onConfirm(parameter);
                }
            }, description, ConfigAction.mHomeCode_Illustrate, ConfigAction.mHomeCode_Permission, permissionsCamera);
        } else {
            boolean hasPermissions = PermissionsUtils.getInstance().hasPermissions(context, permissionsCamera);
            // Same early refusal as the location flow, with a toast shown before reporting false.
            if (!hasPermissions && identification == 2) {
                ToastUtils.showLong("请在设置中打开拍照，音频，视频权限在进行相关操作");
                dialogInterface.onConfirm(false);
                return;
            }
            setREAD(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {
                    // A false result from setREAD shows the toast instead of reaching the caller,
                    // so this branch only passes true on. Example: answer 1 stored, camera not
                    // granted and permission key holding 2 gives false, so only the toast appears.
                    if (parameter) {
                        dialogInterface.onConfirm(parameter);
                    } else {
                        ToastUtils.showLong("请在设置中打开拍照，音频，视频权限在进行相关操作");
                    }
                }
            }, identification, ConfigAction.mHomeCode_Permission, permissionsCamera);
        }
    }


    /**
     * 意见反馈使用二维码
     */
    public void setOpinionCode(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description) {
        String[] permissionsREADAndCamera = PermissionsUtils.getInstance().permissionsREADAndCamera;     // 请求二维码权限
        final int identification = SPUtils.getInstance().getInt(ConfigAction.mQrAppCode_Illustrate, 0);
        if (identification < 1) {
            setIllustrate(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {

                    dialogInterface.onConfirm(parameter);
                }
            }, description, ConfigAction.mQrAppCode_Illustrate, ConfigAction.mQrAppCode_Permission, permissionsREADAndCamera);
        } else {
            boolean hasPermissions = PermissionsUtils.getInstance().hasPermissions(context, permissionsREADAndCamera);
            if (!hasPermissions && identification == 2) {
                ToastUtils.showLong("请在设置中打开存储权,拍照或者相册权限在进行相关操作");
                dialogInterface.onConfirm(false);
                return;
            }
            // Same two-key scheme as setHomeCode, using the storage-and-camera set and its own
            // keys, and a false from setREAD again ends in a toast only.
            setREAD(context, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {
                    if (parameter) {
                        dialogInterface.onConfirm(parameter);
                    } else {
                        ToastUtils.showLong("请在设置中打开存储权,拍照或者相册权限在进行相关操作");
                    }
                }
            }, identification, ConfigAction.mQrAppCode_Permission, permissionsREADAndCamera);
        }
    }


    /**
     * Stores the description answer under `illustrate`. On agreement it requests `mPermission` and
     * stores the outcome under `permissionKey`. A refusal reports false without requesting
     * anything.
     */
    private void setIllustrate(final Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description, final String illustrate, final String permissionKey, final String[] mPermission) {
        // The dialog is asynchronous: the answer arrives in this callback after the user taps, not
        // in the returned value.
        isIllustrate = setPermissionVerification(context, description, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean parameter) {
                // The description answer is stored before any request, so a later call skips the
                // dialog even if the permission request is never completed.
                SPUtils.getInstance().put(illustrate, parameter ? 1 : 2);     // 说明
                if (parameter) {
                    setPermissionsUtils(context, mPermission, new DialogNewYesInterface<Boolean>() {
                        @Override
                        public void onConfirm(Boolean parameter) {
                            // The request outcome goes under the separate permission key, which
                            // setREAD checks before requesting again.
                            SPUtils.getInstance().put(permissionKey, parameter ? 1 : 2);     // 应用
                            dialogInterface.onConfirm(parameter);
                        }
                    });
                } else {
                    dialogInterface.onConfirm(false);
                }
            }
        });


    }


    /**
     * Variant of setIllustrate without a permission request: it stores the description answer
     * under `illustrate` and passes it straight to the caller.
     */
    private void setIllustrateTwo(final Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description, final String illustrate) {
        isIllustrate = setPermissionVerification(context, description, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean parameter) {
                SPUtils.getInstance().put(illustrate, parameter ? 1 : 2);     // 说明
                dialogInterface.onConfirm(parameter);
            }
        });
    }


    /**
     * 移动应用设置
     */
    public void setApplicationList(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, String description, String str2) {
        final int identification = SPUtils.getInstance().getInt(ConfigAction.ApplicationList, 0);
        // A stored answer is replayed without showing the dialog, and every value other than 1
        // reports false; for example, 2 gives false.
        if (identification != 0) {      // 不是第一次请求
            dialogInterface.onConfirm(identification == 1 ? true : false);
        } else {        // 第一次请求
            boolean permissionVerification = setPermissionVerification(context, description, new DialogNewYesInterface<Boolean>() {
                @Override
                public void onConfirm(Boolean parameter) {
                    SPUtils.getInstance().put(ConfigAction.ApplicationList, parameter ? 1 : 2);     // 说明
                    dialogInterface.onConfirm(parameter);
                }
            });


        }
    }


    /**
     * Resolves a feature whose description was already answered. With `identification` 2 it
     * reports the current grant state. With 1 it reports true if granted, false if the stored
     * permission outcome is 2, and otherwise requests the permissions and stores the outcome as 1
     * or 2. Any other value calls nothing back. Example: identification 1, not granted and
     * permission key 0 leads to a system request; denying it stores 2, so the next call reports
     * false without asking.
     */
    private void setREAD(Activity context, final DialogNewYesInterface<Boolean> dialogInterface, int identification, final String permissionKey, String[] setPermission) {
        boolean hasPermissions = PermissionsUtils.getInstance().hasPermissions(context, setPermission);
        if (identification == 2) {  //说明选的拒绝
            dialogInterface.onConfirm(hasPermissions);  // 返回当前授权状态
        } else if (identification == 1) { // 同意

            if (hasPermissions) {           // 同意也授权   授权了
                dialogInterface.onConfirm(true);
            } else {    // 同意没有授权     没授权
                // 0 means never requested and 1 means granted earlier but not granted now; both
                // lead to a new request.
                final int Permission = SPUtils.getInstance().getInt(permissionKey, 0);
                if (Permission == 2) {      // 拒绝了授权
                    dialogInterface.onConfirm(false);
                } else {
                    setPermissionsUtils(context, setPermission, new DialogNewYesInterface<Boolean>() {
                        @Override
                        public void onConfirm(Boolean parameter) {
                            SPUtils.getInstance().put(permissionKey, parameter ? 1 : 2);     // 应用
                            dialogInterface.onConfirm(parameter);
                        }
                    });

                }
            }
        }
    }

    private boolean setPermissionVerification(Activity context, String description, final DialogNewYesInterface<Boolean> dialogInterface) {
        // A new dialog object is made on each call, so each description gets its own AlertDialog
        // with a fixed confirm label.
        PermissionDescriptionDialogUtils descriptionDialog = new PermissionDescriptionDialogUtils();
        descriptionDialog.setDialog(context, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean parameter) {
                dialogInterface.onConfirm(parameter);
            }
        }, description, "同意");
        // Returns the field as it stands, before the user has answered; the answer is only
        // delivered through the callback.
        return isIllustrate;

    }

    private void setPermissionsUtils(Activity context, String[] mPermission, final DialogNewYesInterface<Boolean> dialogInterface) {
        // Turns the two result callbacks of chekPermissions into true or false for the caller, and
        // logs which one fired.
        PermissionsUtils.getInstance().chekPermissions(context, mPermission, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.e("权限", "同意");
                dialogInterface.onConfirm(true);
            }

            @Override
            public void forbitPermissons() {
                Log.e("权限", "拒绝");
                dialogInterface.onConfirm(false);
            }
        });

    }


}
