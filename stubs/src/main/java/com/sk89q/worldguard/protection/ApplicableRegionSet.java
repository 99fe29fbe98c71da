// Small working replacement for WorldGuard's ApplicableRegionSet: the regions that hold a location.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.*;

import java.util.*;

public class ApplicableRegionSet extends ArrayList<ProtectedRegion> {
}
