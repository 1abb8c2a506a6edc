package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's PermissionRequest: a pending request that proceed() asks
 * the system for again.
 */
public interface PermissionRequest {

    void proceed();
}
