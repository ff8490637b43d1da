/*
 * Reply for the home page, split into three parts: header, middle and footer. Each part is a
 * public field that also has a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.Footer;
import com.miratia.app.ifinance.share.homepage.Header;
import com.miratia.app.ifinance.share.homepage.Middle;

import java.io.Serializable;

public class NewHomePageResp extends Response implements Serializable {
    /**
     * Each part stays null until set, and the class enforces no link between the three.
     */
    public Header header;
    public Middle middle;
    public Footer footer;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Middle getMiddle() {
        return middle;
    }

    public void setMiddle(Middle middle) {
        this.middle = middle;
    }

    public Footer getFooter() {
        return footer;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }
}
