/*
 * Checks that starting the main process fetches the login and register texts, by polling
 * LoginAndRegisterTxtManager until the scripted login text arrives. The RPC answer is read from a
 * file in a temporary directory named by a system property. That property is set once before the
 * class runs and cleared after it.
 */
package com.miratia.client.userlogin.pipelines;

import static org.junit.Assert.assertEquals;

import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At the main process start the framework runs the user-login pipeline, which fetches the login and
 * register texts (cms.getTipTxt) that the login and lock screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginPipeLineTest {
    private static File answers;

    @BeforeClass
    public static void serverAnswersBeforeTheStart() throws Exception {
        answers = Files.createTempDirectory("answers").toFile();
        // The file name is the fully qualified RPC method followed by .json, and its JSON carries
        // both texts.
        Files.write(new File(answers, "com.miratia.app.ifinance.cms.getTipTxt.json").toPath(),
                "{\"retCode\":\"000000\",\"loginTxt\":\"欢迎回来\",\"registerTxt\":\"新人注册\"}"
                        .getBytes(StandardCharsets.UTF_8));
        // Set in @BeforeClass, so the directory is known before the test's application starts and
        // runs the pipeline.
        System.setProperty("miratia.rpc.data.dir", answers.getAbsolutePath());
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("miratia.rpc.data.dir");
    }

    @Test
    public void theStartFetchesTheLoginAndRegisterTexts() throws Exception {
        LoginAndRegisterTxtManager texts = LoginAndRegisterTxtManager.getInstance();
        // Polls at most 250 times with 20 ms sleeps, about five seconds in all, idling each round
        // so the fetched result can be delivered; it stops as soon as the login text matches.
        for (int i = 0; i < 250 && !"欢迎回来".equals(texts.getLoginTxt()); i++) {
            Thread.sleep(20);
            Screens.idle();
        }

        assertEquals("欢迎回来", texts.getLoginTxt());
        // The register text comes in the same answer, so it is there once the login text is.
        assertEquals("新人注册", texts.getRegisterTxt());
    }
}
