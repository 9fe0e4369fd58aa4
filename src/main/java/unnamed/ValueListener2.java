package unnamed;

public interface ValueListener2 {

	void accept(int value);
}
