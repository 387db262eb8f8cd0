package server;

/** The paths of issue #10's screens. */
class OralApi {

    static void register(StubServer server) {
    }
}
