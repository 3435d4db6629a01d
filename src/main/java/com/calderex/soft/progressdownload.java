package com.calderex.soft;

// The app's code only declares this module (public progressdownload _progressdownload = null;); nothing starts or calls it.
public class progressdownload {
}
