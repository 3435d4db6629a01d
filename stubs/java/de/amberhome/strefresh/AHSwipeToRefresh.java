// Stand-in for the amberhome SwipeToRefresh view wrapper, written from this app's calls (only created, never used).
package de.amberhome.strefresh;

public class AHSwipeToRefresh {
}
