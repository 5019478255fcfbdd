/*
 * Stand-in for easypermissions' AfterPermissionGranted (outside code that no registry serves):
 * marks a no-argument method of the host that EasyPermissions runs again once every permission of
 * the request with this code has been granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    /** The request code. */
    int value();
}
