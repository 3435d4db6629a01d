package com.calderex.soft;

// The app's code only declares this module (public notification _notification = null;); nothing starts or calls it.
public class notification {
}
