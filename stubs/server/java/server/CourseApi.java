package server;

/** The paths of issue #5's screens. */
class CourseApi {

    static void register(StubServer server) {
    }
}
