package com.calderex.soft;

// The app's code only declares this module (public switch_account _switch_account = null;); nothing starts or calls it.
public class switch_account {
}
