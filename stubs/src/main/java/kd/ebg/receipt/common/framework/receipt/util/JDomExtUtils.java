// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.common.framework.receipt.util;

import java.util.List;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class JDomExtUtils extends JDomUtils {
    public static List<Element> getChildrenElement(Element parent, String name) {
        return parent.getChildren(name);
    }
}
