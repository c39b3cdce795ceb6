/*
 * Checks that JSONParser reports a page it cannot fetch as null instead of throwing, with
 * StudioBackend started before the request.
 */
package com.example.crs.tempus;

import static org.junit.Assert.assertNull;

import com.example.studiohub.StudioBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

    @Test
    public void givesNullWhenThePageIsMissing() throws Exception {
        StudioBackend.start();
        assertNull(new JSONParser().getJSONFromUrl("http://showcase.example/json_mobile_data/missing.php"));
    }
}
