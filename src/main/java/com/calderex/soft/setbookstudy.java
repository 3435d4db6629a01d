package com.calderex.soft;

// The app's code only declares this module (public setbookstudy _setbookstudy = null;); nothing starts or calls it.
public class setbookstudy {
}
