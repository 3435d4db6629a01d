// Stand-in for the Net library's FTP client; this app only creates it (no member is called).
package anywheresoftware.b4a.net;

public class FTPWrapper {
}
