function simulateBinauralSignals(target)
% simulateBinauralSignals(target) simulates what a human echolocator hears: a mouth click and its
% echo off an object, at the left and right ear. target is the object's [distance azimuth]: metres
% from the centre of the head, degrees to the left of straight ahead (negative to the right); from
% the command line it comes as text such as '2 30'. Writes the ear signals as the stereo file
% binaural.wav (left, right) in the current folder and prints the echo's arrival time at each ear.
if ischar(target)
  target = str2num(target);
end
fs = 44100;
c = 343;
t = (0:round(0.003 * fs) - 1)' / fs;
click = sin(2 * pi * 3000 * t) .* exp(-t / 0.0005);
% x straight ahead, y to the left, in metres from the centre of the head
mouth = [0.1 0];
object = target(1) * [cosd(target(2)) sind(target(2))];
ears = [0 0.09; 0 -0.09];
% path lengths: one row an ear, the direct click then the echo
paths = zeros(2, 2);
for k = 1:2
  paths(k, :) = [norm(ears(k, :) - mouth), norm(object - mouth) + norm(ears(k, :) - object)];
end
delays = round(paths / c * fs);
signals = zeros(max(delays(:)) + numel(click), 2);
for k = 1:2
  for p = 1:2
    n = delays(k, p) + (1:numel(click));
    signals(n, k) = signals(n, k) + click / paths(k, p);
  end
end
audiowrite('binaural.wav', 0.99 * signals / max(abs(signals(:))), fs);
fprintf('echo at the left ear: %.3f ms, at the right ear: %.3f ms\n', 1000 * paths(:, 2) / c);
end
