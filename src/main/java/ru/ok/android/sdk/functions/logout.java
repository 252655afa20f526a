package ru.ok.android.sdk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ru.ok.android.sdk.LoginActivity;

public class logout implements FREFunction
{

    @Override
    public FREObject call(FREContext ctx, FREObject[] args)
    {
        // Only the stored tokens are cleared, once a login has made the client; no event is sent
        // back to the caller.
        if (LoginActivity.mOdnoklassniki != null) LoginActivity.mOdnoklassniki.clearTokens(LoginActivity.mContext);
        return null;
    }

}
