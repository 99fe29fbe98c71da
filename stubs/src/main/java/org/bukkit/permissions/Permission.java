// Stand-in for a Bukkit permission.
package org.bukkit.permissions;

public class Permission {

    public Permission(String name, PermissionDefault defaultValue){
    }
}
