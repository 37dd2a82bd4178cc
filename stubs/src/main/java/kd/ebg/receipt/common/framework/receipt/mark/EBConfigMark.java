// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.common.framework.receipt.mark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;

/**
 * One setting of a bank version: name is its key, defaultValue stands when it is not given.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EBConfigMark {
    String name();

    String configName();

    ConfigDataType dataType();

    String defaultValue();

    String desc();

    boolean required();
}
