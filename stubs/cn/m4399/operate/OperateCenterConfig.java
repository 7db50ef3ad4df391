// Stand-in for the operate center's settings and their builder (see SingleOperateCenter): takes
// what it is given; the stand-in reads none of it.
package cn.m4399.operate;

import android.app.Activity;

public class OperateCenterConfig {
	private OperateCenterConfig() {
	}

	public static class Builder {
		public Builder(Activity activity) {
		}

		public Builder setDebugEnabled(boolean debug) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			return this;
		}

		public Builder setGameKey(String gameKey) {
			return this;
		}

		public Builder setGameName(String gameName) {
			return this;
		}

		public OperateCenterConfig build() {
			return new OperateCenterConfig();
		}
	}
}
