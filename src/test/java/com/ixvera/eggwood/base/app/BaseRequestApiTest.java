/*
 * Checks how BaseRequestApi builds URLs: an API path is appended to URL_HOST, an image URL with a
 * scheme is returned unchanged, a bare image path is prefixed with the host, and null gives the
 * empty string.
 */
package com.ixvera.eggwood.base.app;

import com.ixvera.eggwood.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BaseRequestApiTest extends AppTestCase {

    @Test
    public void relativePathsGoToTheHostAndFullUrlsStay() {
        assertEquals(BaseRequestApi.URL_HOST + "/api/v1/5c78c4772da97", BaseRequestApi.getUrl("/api/v1/5c78c4772da97"));
        assertEquals("http://other/a.png", BaseRequestApi.getImageUrl("http://other/a.png"));
        assertEquals(BaseRequestApi.URL_HOST + "up/a.png", BaseRequestApi.getImageUrl("up/a.png"));
        assertEquals("", BaseRequestApi.getImageUrl(null));
    }
}
