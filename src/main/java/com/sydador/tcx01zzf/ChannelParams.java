package com.sydador.tcx01zzf;

/**
 * 渠道硬编码参数
 */
public final class ChannelParams {
    /**
     * Holds constants only and is never instantiated. CHANNEL and SUB_CHANNEL go into the login
     * string, and the SDK_ values into SDK init.
     */
    private ChannelParams() {}

    /** 主渠道号 */
    public static final String CHANNEL = "TCX_YG";

    /** 子渠道号 */
    public static final String SUB_CHANNEL = "2003";

    /** SDK 初始化使用的名称 */
    public static final String SDK_NAME = "太初行【0.1折】（部分渠道2专服）";

    /** SDK 短名 */
    public static final String SDK_SHORT_NAME = "tcxldyzbfqd2zf";

    /** 服区名称 */
    public static final String ZONE_NAME = "沧溟岛X服";

    /** 渠道 key */
    public static final String KEY = "bfqd2zf";

    /** SDK 初始化的 direction 参数 */
    public static final String SDK_DIRECTION = "1";

    /** 版本目录 */
    public static final String VERSION_DIR = "太初行-20250926-部分渠道2专服";

    /** 渠道标签 */
    public static final String LABEL = "部分渠道2专服";
}
