package com.calderex.soft;

// The app's code only declares this module (public openlink _openlink = null;); nothing starts or calls it.
public class openlink {
}
