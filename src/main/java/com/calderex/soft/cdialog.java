package com.calderex.soft;

// The app's code only declares this module (public cdialog _cdialog = null;); nothing starts or calls it.
public class cdialog {
}
