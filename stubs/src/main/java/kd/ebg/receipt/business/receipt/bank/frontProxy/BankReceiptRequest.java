// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.business.receipt.bank.frontProxy;

public class BankReceiptRequest {
    private final String requestStr;

    private BankReceiptRequest(String requestStr) {
        this.requestStr = requestStr;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getRequestStr() {
        return requestStr;
    }

    public static class Builder {
        private String requestStr;

        public Builder requestStr(String requestStr) {
            this.requestStr = requestStr;
            return this;
        }

        public BankReceiptRequest build() {
            return new BankReceiptRequest(requestStr);
        }
    }
}
