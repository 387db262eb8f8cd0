package server;

/** The paths of issue #7's screens. */
class QuestionApi {

    static void register(StubServer server) {
    }
}
