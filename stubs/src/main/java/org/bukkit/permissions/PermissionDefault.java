// Stand-in for Bukkit's PermissionDefault: only OP, so a player has a permission when op.
package org.bukkit.permissions;

public enum PermissionDefault {
    OP
}
