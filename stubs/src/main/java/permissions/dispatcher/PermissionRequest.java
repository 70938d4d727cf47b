/*
 * Stand-in for PermissionsDispatcher (permissions.dispatcher), which no package registry serves
 * here. A PermissionRequest is handed to an onShowRationale callback when the rationale is due:
 * proceed() asks the system for the permissions, cancel() gives up as a denial.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
