// Stand-in for the B4A runtime's Regex (java.util.regex: Split and a Matcher wrapper), written from this app's calls.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	/** A matcher of pattern over text; options are the Pattern flags (CASE_INSENSITIVE = 2, MULTILINE = 8). */
	public static MatcherWrapper Matcher2(String pattern, int options, CharSequence text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern, options).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public int GetStart(int group) {
			return getObject().start(group);
		}

		public int GetEnd(int group) {
			return getObject().end(group);
		}
	}
}
