// Stand-in for the operate center's settings and their builder (see SingleOperateCenter): keeps
// what it is given.
package cn.m4399.operate;

import android.app.Activity;

public class OperateCenterConfig {
	private final Builder builder;

	private OperateCenterConfig(Builder builder) {
		this.builder = builder;
	}

	public static class Builder {
		private final Activity activity;
		private boolean debug;
		private int orientation;
		private boolean supportExcess;
		private String gameKey;
		private String gameName;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder setDebugEnabled(boolean debug) {
			this.debug = debug;
			return this;
		}

		public Builder setOrientation(int orientation) {
			this.orientation = orientation;
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			this.supportExcess = supportExcess;
			return this;
		}

		public Builder setGameKey(String gameKey) {
			this.gameKey = gameKey;
			return this;
		}

		public Builder setGameName(String gameName) {
			this.gameName = gameName;
			return this;
		}

		public OperateCenterConfig build() {
			return new OperateCenterConfig(this);
		}
	}
}
