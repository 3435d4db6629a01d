package com.calderex.soft;

// The app's code only declares this module (public nazarsanji _nazarsanji = null;); nothing starts or calls it.
public class nazarsanji {
}
