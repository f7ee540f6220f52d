package uml.tech.bigdata.sdkconfig;

/**
 * 替身（stand-in）：厂商协议 SDK 无处可得，此类只有服务调用的构造方法，保存配置的地址和 cron，不做其它事。
 */
public class ProtocolSdk {
    private final String url;

    private final String cron;

    public ProtocolSdk(String url, String cron) {
        this.url = url;
        this.cron = cron;
    }
}
