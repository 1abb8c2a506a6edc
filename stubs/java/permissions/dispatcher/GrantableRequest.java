package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's GrantableRequest: a pending request that also runs its
 * action once granted.
 */
public interface GrantableRequest extends PermissionRequest {

    void grant();
}
