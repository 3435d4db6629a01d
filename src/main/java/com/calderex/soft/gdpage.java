package com.calderex.soft;

// The app's code only declares this module (public gdpage _gdpage = null;); nothing starts or calls it.
public class gdpage {
}
