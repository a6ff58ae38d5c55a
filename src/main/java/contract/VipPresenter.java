package contract;

import com.norrelor.cn.data.entity.Product;

/**
 * The VIP screen's model.
 */
public interface VipPresenter {
    void loadProducts();

    /**
     * Creates the order for the product and hands it to WeChat Pay, or else to Alipay.
     */
    void pay(Product product, boolean weChat);

    void queryOrder(String orderId);
}
