/*
 * Checks that RuntimeInfoManager keys records by package name. After saving two packages, updating
 * one and deleting it, only the other remains with its run time, and a DAO count of one shows that
 * the update replaced the record rather than adding a row.
 */
package app.cache;

import com.alvatra.cpa.bean.RuntimeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RuntimeInfoManagerTest {

    @Test
    public void savesUpdatesFindsAndDeletesByPackage() {
        RuntimeInfoManager manager = new RuntimeInfoManager();
        assertTrue(manager.saveRuntimeInfo(new RuntimeInfo("com.a", 10)));
        assertTrue(manager.saveRuntimeInfo(new RuntimeInfo("com.b", 5)));
        assertTrue(manager.updateRuntimeInfo(new RuntimeInfo("com.a", 20)));
        assertEquals(20, manager.queryByPkgName("com.a").getRun_time());

        manager.deleteByPkgName("com.a");
        assertNull(manager.queryByPkgName("com.a"));
        assertEquals(5, manager.queryByPkgName("com.b").getRun_time());
        assertEquals(1, manager.getRuntimeInfoDao().count());
    }
}
