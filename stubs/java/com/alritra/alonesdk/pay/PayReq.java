package com.alritra.alonesdk.pay;

import java.util.Map;

/**
 * Stand-in for AloneSdk's pay request. The stand-in's billing reads only the order id.
 */
public class PayReq {
	public String cpOrderId;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final PayReq req_ = new PayReq();

		public Builder withCpOrderId(String cpOrderId) {
			req_.cpOrderId = cpOrderId;
			return this;
		}

		public Builder withPrice(String price) {
			return this;
		}

		public Builder withProdCount(String count) {
			return this;
		}

		public Builder withProdId(String prodId) {
			return this;
		}

		public Builder withProductName(String name) {
			return this;
		}

		public Builder withUserId(String userId) {
			return this;
		}

		public Builder withGameId(String gameId) {
			return this;
		}

		public Builder withPayType(String payType) {
			return this;
		}

		public Builder withExtras(Map<String, String> extras) {
			return this;
		}

		public PayReq build() {
			return req_;
		}
	}
}
