/*
 * Adapts a five-argument call to HomeViewModel.requestCatalogPage: four Integer arguments are
 * unboxed and the fifth is cast to Map, and both caseIndex branches make the same call.
 */
package app.home;

import java.util.Map;

public final class FiveArgLambda implements ke.q_2 {

    public final int caseIndex;
    public final HomeViewModel owner;

    @Override
    public final Object n(Object first, Object second, Object third, Object fourth, Object fifth) {
        // The unboxing happens before the switch, so a null among the first four arguments throws
        // NullPointerException and requestCatalogPage isn't called.
        int firstValue = (Integer) first;
        int secondValue = (Integer) second;
        int thirdValue = (Integer) third;
        int fourthValue = (Integer) fourth;
        Map map = (Map) fifth;
        switch (this.caseIndex) {
            case 0:
                this.owner.requestCatalogPage(firstValue, secondValue, thirdValue, fourthValue, map);
                break;
            default:
                this.owner.requestCatalogPage(firstValue, secondValue, thirdValue, fourthValue, map);
                break;
        }
        return vd.r_2.a;
    }

    public FiveArgLambda(HomeViewModel homeViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = homeViewModel;
    }
}
