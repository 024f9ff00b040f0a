package com.ixvera.eggwood.home.multitype;

public interface IMultiBean {
    /**
     * YES and NO are int flags; DEFAULT_MODULE_ID equals NO, both 0.
     */
    int DEFAULT_MODULE_ID = 0;   // 默认模块Id
    int YES = 1;    // Yes
    int NO = 0;     // No

    /**
     * 获取Bean的子类Type(与ModuleId组成联合主键)
     *
     * @return BeanType
     */
    int getMultiType();

    /**
     * 获取模块Id
     *
     * @return 模块Id
     */
    int getModuleId();

    /**
     * Bean的唯一标识符（需要根据不同功能需求设计组装不同的String，该String必须是唯一的）
     *
     * @return String
     */
    String getBeanString();
}
