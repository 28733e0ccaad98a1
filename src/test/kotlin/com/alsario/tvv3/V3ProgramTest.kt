package com.alsario.tvv3

import org.junit.BeforeClass

/** Base of the tests that start the v3 program (JUnit 4 runs this @BeforeClass before each subclass's tests). */
abstract class V3ProgramTest {
    companion object {
        /**
         * The program reads its base URL and makes its key store while the Application starts,
         * before the test's own fields: point it at the stand-in and install the key store first.
         */
        @JvmStatic
        @BeforeClass
        fun pointAtTheStandIn() {
            V3Stack.port
            FakeAndroidKeyStore.install()
        }
    }
}
