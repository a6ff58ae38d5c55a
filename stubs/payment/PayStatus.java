// Stand-in for the Alipay SDK's payment result status (Alipay billing is not rebuilt here).
package payment;

public enum PayStatus {
    SUCCEEDED(9000, "处理成功"),
    PROCESSING(8000, "正在处理中"),
    FAILED(4000, "订单支付失败"),
    REPEATED(5000, "重复请求"),
    CANCELED(6001, "用户中途取消"),
    NETWORK_ERROR(6002, "网络连接出错"),
    UNKNOWN(6004, "支付结果未知");

    private final int code;
    private final String memo;

    PayStatus(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    public static PayStatus fromCode(int code) {
        for (PayStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILED;
    }
}
