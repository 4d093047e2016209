package at.talterio.shakerlib;

public final class R {
	private R() {
	}
}
