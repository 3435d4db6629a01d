// Stand-in for the amberhome NavigationDrawer library object, written from this app's calls (only created, never used).
package de.amberhome.navdrawer;

public class NavigationDrawer {
}
