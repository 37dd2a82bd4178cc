// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.common.framework.receipt.constant;

public enum ConfigDataType {
    TEXT
}
