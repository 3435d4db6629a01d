package b4a.example;

// The app's code only declares this module (public scond _scond = null;); nothing calls it.
public class scond {
}
