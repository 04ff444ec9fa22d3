package coil.base;

public final class R {
  // No one needs to instantiate an instance of R - all the fields are static
  private R() {}

	public static final class id {
    private id() {
    }
		
		public static final int coil_request_manager	= 0x7f0a01b6;
	}
}
