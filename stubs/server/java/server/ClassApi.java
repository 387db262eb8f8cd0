package server;

/** The paths of issue #6's screens. */
class ClassApi {

    static void register(StubServer server) {
    }
}
