package com.calderex.soft;

// The app's code only declares this module (public activitylessondetails _activitylessondetails = null;); nothing starts or calls it.
public class activitylessondetails {
}
