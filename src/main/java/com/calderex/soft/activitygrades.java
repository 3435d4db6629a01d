package com.calderex.soft;

// The app's code only declares this module (public activitygrades _activitygrades = null;); nothing starts or calls it.
public class activitygrades {
}
