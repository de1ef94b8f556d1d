package com.alritra.pushbase.params;

/**
 * Stand-in for the maker's push SDK settings.
 */
public class PushParams {
	public boolean logEnable;
	public String clientId;
	public String gameId;
	public String cloudId;
	public String appId;
	public String project;
	public String firebaseProjectId;
	public PushEnum push;

	public static class builder {
		private final PushParams params_ = new PushParams();

		public builder withLogEnable(boolean logEnable) {
			params_.logEnable = logEnable;
			return this;
		}

		public builder withClientId(String clientId) {
			params_.clientId = clientId;
			return this;
		}

		public builder withGameId(String gameId) {
			params_.gameId = gameId;
			return this;
		}

		public builder withCloudId(String cloudId) {
			params_.cloudId = cloudId;
			return this;
		}

		public builder withAppId(String appId) {
			params_.appId = appId;
			return this;
		}

		public builder withProject(String project) {
			params_.project = project;
			return this;
		}

		public builder withFirebaseProjectId(String firebaseProjectId) {
			params_.firebaseProjectId = firebaseProjectId;
			return this;
		}

		public builder withPush(PushEnum push) {
			params_.push = push;
			return this;
		}

		public PushParams build() {
			return params_;
		}
	}
}
