// Stand-in for FirebaseFirestoreException.
package errors;

public class EventException extends Exception {
}
